/*
 * Text request whose form parameters are a single "id" entry; both mode branches build the same
 * one-entry map, so mode has no effect on the parameters.
 */
package ui;

import java.util.HashMap;
import java.util.Map;

import network.ErrorListener;
import network.ResponseListener;

import request.TextRequest;

public final class IdRequest extends TextRequest {
    public final int mode;
    public final String id;

    public IdRequest(String url, ResponseListener listener, ErrorListener errorListener, String id, int mode) {
        super(url, listener, errorListener);
        this.mode = mode;
        this.id = id;
    }

    /**
     * Each call builds a new HashMap; a null id is stored as a null value.
     */
    @Override
    public final Map getParams() {
        switch (mode) {
            case 0:
                Map<String, String> params0 = new HashMap<>();
                params0.put("id", id);
                return params0;
            default:
                Map<String, String> params1 = new HashMap<>();
                params1.put("id", id);
                return params1;
        }
    }
}
