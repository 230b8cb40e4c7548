/*
 * Unchecked exception thrown when the injector or Binder cannot provide an instance.
 */
package com.facebook.inject;

public class ProvisioningException extends RuntimeException {
    public ProvisioningException(String message) {
        super(message);
    }
}
