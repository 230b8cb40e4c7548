package com.facebook.ipc.composer.model;

import java.io.Serializable;

import javax.annotation.Nullable;

/**
 * How the caller opens the composer: its type, the screen it comes from, the target and, for a
 * share, the link.
 */
public class ComposerConfiguration implements Serializable {
    public final ComposerType composerType;
    public final ComposerSourceType sourceType;
    public final ComposerTargetData initialTargetData;
    @Nullable
    public final String shareLink;

    public ComposerConfiguration(ComposerType composerType, ComposerSourceType sourceType, ComposerTargetData initialTargetData, @Nullable String shareLink) {
        this.composerType = composerType;
        this.sourceType = sourceType;
        this.initialTargetData = initialTargetData;
        this.shareLink = shareLink;
    }
}
