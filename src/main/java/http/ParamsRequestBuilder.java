/*
 * Adds a string parameter map to the request builder, with a setter that returns the concrete
 * subclass for chaining.
 */
package http;

import java.util.Map;

import network.ApiClient;

public abstract class ParamsRequestBuilder<T extends ParamsRequestBuilder> extends RequestBuilder<T> {
    public Map<String, String> params;

    public ParamsRequestBuilder(ApiClient client) {
        super(client);
    }

    public T setParams(Map<String, String> params) {
        this.params = params;
        return (T) this;
    }
}
