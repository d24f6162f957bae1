/*
 * Holds a user token and a uid, both as strings.
 */
package demo.entitys;

public class JS2NativeUserInfoBean {
    private String token;
    private String uid;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
