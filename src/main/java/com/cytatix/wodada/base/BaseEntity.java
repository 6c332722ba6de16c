package com.cytatix.wodada.base;

import com.google.gson.JsonObject;

/**
 * Answer of the backend as Gson reads it: {"code":int,"message":string,"result":...,"data":...}.
 * Used raw, result and data are Gson's own types (a LinkedTreeMap for an object, a Double for a
 * number).
 */
public class BaseEntity<T> {

    private int code;
    private String message;
    private T result;
    private T data;

    /**
     * A negative code is a failure; 0 (the shop API) and positive codes (the store API) are
     * answers that BaseObserver hands to onSuccess.
     */
    public boolean isSuccess() {
        return code >= 0;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }

    public T getData() {
        return data;
    }

    /**
     * Answer that carries, beside the result, a second part "result2" kept as a raw JSON object.
     */
    public static class jsonobject<T> {

        private int code;
        private String message;
        private T result;
        private JsonObject result2;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public T getResult() {
            return result;
        }

        public JsonObject getResult2() {
            return result2;
        }
    }
}
