/*
 * Wraps a single UpdateEntity under the key data.
 */
package demo.entitys;

public class JS2NativeUpdateEntity {
    private UpdateEntity data;

    public UpdateEntity getData() {
        return data;
    }

    public void setData(UpdateEntity data) {
        this.data = data;
    }
}
