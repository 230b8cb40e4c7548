package com.facebook.ipc.composer.model;

import java.io.Serializable;

/**
 * Where the post goes: the viewer's own timeline, a group or a page.
 */
public class ComposerTargetData implements Serializable {
    public enum TargetType {
        UNDIRECTED,
        GROUP,
        PAGE
    }

    public final long targetId;
    public final TargetType targetType;
    public final String targetName;

    public ComposerTargetData(long targetId, TargetType targetType, String targetName) {
        this.targetId = targetId;
        this.targetType = targetType;
        this.targetName = targetName;
    }
}
