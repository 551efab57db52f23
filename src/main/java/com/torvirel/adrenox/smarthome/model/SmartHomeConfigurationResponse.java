package com.torvirel.adrenox.smarthome.model;

/**
 * Reply of the smart-home vendor, configuration and command calls: the homes or vendors in
 * dataModel, with the status code and the server's message, read as an ApiResponse.
 */
public class SmartHomeConfigurationResponse extends ApiResponse {
}
