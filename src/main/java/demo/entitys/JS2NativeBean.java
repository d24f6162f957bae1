/*
 * Pairs a method name with a data payload whose type is only Object.
 */
package demo.entitys;

public class JS2NativeBean {
    private String method;
    private Object data;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
