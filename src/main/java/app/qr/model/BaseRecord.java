/*
 * Serializable base holding QrData content plus three long fields for sorting, creation and
 * update.
 */
package app.qr.model;

import java.io.Serializable;

public abstract class BaseRecord implements Serializable {

    public QrData content;
    public long   sortKey;
    public long   createdAt;
    public long   updatedAt;
}
