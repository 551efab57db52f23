package com.torvirel.adrenox.remotevehiclediagnostic.model;

/**
 * An empty payload object without fields.
 */
public final class EmptyPayload {
    /**
     * The explicit no-argument constructor keeps the class instantiable. Instances hold no state,
     * so any two are interchangeable.
     */
    public EmptyPayload() {}
}
