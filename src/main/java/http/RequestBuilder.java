/*
 * Holds the URL, tag and client shared by every request type; the setters cast this to T, so
 * chained calls keep the subclass type.
 */
package http;

import network.ApiClient;

public abstract class RequestBuilder<T extends RequestBuilder> {

    public Object tag;
    public String url;
    public ApiClient client;

    public RequestBuilder(ApiClient client) {
        this.client = client;
    }

    public T setTag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    public T setUrl(String url) {
        this.url = url;
        return (T) this;
    }

}
