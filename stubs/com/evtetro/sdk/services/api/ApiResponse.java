/* Stand-in for the Evtetro map SDK's REST result (the SDK can't be had): error() makes a failed one. */
package com.evtetro.sdk.services.api;

public class ApiResponse<T> {
    public final T body;
    public final int code;
    public final String message;

    private ApiResponse(T body, int code, String message) {
        this.body = body;
        this.code = code;
        this.message = message;
    }

    public static <T> ApiResponse<T> success(T body) {
        return new ApiResponse<>(body, 200, null);
    }

    public static <T> ApiResponse<T> error(int code, String message) {
        return new ApiResponse<>(null, code, message);
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
