/*
 * Makes an OkHttp Cookie travel through Java serialization by writing its attributes by hand,
 * because both cookie fields are transient. The field order in writeObject and readObject must
 * match exactly. After deserialization the constructor's cookie is gone and only the rebuilt one
 * exists, which is why getCookies prefers it.
 */
package com.wq.baseRequest.utils.request.okhttp;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableOkHttpCookies implements Serializable {
    /**
     * Transient and final, so on a deserialized instance it keeps its default null, because
     * readObject cannot assign it.
     */
    private transient final Cookie cookies;
    private transient Cookie clientCookies;

    public SerializableOkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    /**
     * Returns the cookie rebuilt by readObject if there is one, otherwise the cookie passed to the
     * constructor.
     */
    public Cookie getCookies() {
        Cookie bestCookies = cookies;
        Cookie clientCookie = clientCookies;
        if (clientCookie != null) {
            bestCookies = clientCookie;
        }
        return bestCookies;
    }

    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.writeObject(cookies.name());
        oos.writeObject(cookies.value());
        oos.writeLong(cookies.expiresAt());
        oos.writeObject(cookies.domain());
        oos.writeObject(cookies.path());
        oos.writeBoolean(cookies.secure());
        oos.writeBoolean(cookies.httpOnly());
        oos.writeBoolean(cookies.hostOnly());
        oos.writeBoolean(cookies.persistent());
    }

    /**
     * Reads values in the order writeObject wrote them. persistent is read only to keep the stream
     * aligned and is not passed to the builder.
     */
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        String name = (String) ois.readObject();
        String value = (String) ois.readObject();
        long expiresAt = ois.readLong();
        String domain = (String) ois.readObject();
        String path = (String) ois.readObject();
        boolean secure = ois.readBoolean();
        boolean httpOnly = ois.readBoolean();
        boolean hostOnly = ois.readBoolean();
        boolean persistent = ois.readBoolean();
        Cookie.Builder builder = new Cookie.Builder();
        builder = builder.name(name);
        builder = builder.value(value);
        builder = builder.expiresAt(expiresAt);
        // Choosing hostOnlyDomain or domain gives the rebuilt cookie the same host-only flag it
        // had when written.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;
        clientCookies = builder.build();
    }
}
