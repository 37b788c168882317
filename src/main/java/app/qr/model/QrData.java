/*
 * Holds one code's fields as plain strings, with type choosing which fields matter. getTypeIndex
 * and getTypeLabel map the type string to a position and a localized name, getContentText builds a
 * multi-line readable summary from the fields that type uses, and getText delegates to it. All
 * label lookups read resources through BassApplication.instance, so that instance must be set
 * before these methods run.
 */
package app.qr.model;

import android.content.Context;

import com.tech.qr.R;
import com.tech.qr.base.BassApplication;

import java.io.Serializable;

public final class QrData implements Serializable {

	public String type;
	public String format;
	public String text;
	public String name;
	public String phone;
	public String organization;
	public String email;
	public String note;
	public String address;
	public String ssid;
	public String password;
	public String security;
	public String hidden;

	@Override
	public QrData clone() {
		QrData data = new QrData();

		data.type = this.type;
		data.format = this.format;
		data.text = this.text;
		data.name = this.name;
		data.phone = this.phone;
		data.organization = this.organization;
		data.email = this.email;
		data.note = this.note;
		data.address = this.address;
		data.ssid = this.ssid;
		data.password = this.password;
		data.security = this.security;
		data.hidden = this.hidden;

		return data;
	}

	public int getTypeIndex() {
		int index = 0;

		// A null type throws NullPointerException from the string switch; an unlisted type keeps
		// index 0, the same as bar and text.
		switch (type) {
			// Bar and text share index 0, so the index alone cannot tell them apart.
			case "QR_TYPE_BAR":
			case "QR_TYPE_TEXT":
				index = 0;
				break;
			case "QR_TYPE_CONTACT":
				index = 1;
				break;
			case "QR_TYPE_TEL":
				index = 2;
				break;
			case "QR_TYPE_WIFI":
				index = 3;
				break;
			case "QR_TYPE_MESSAGE":
				index = 4;
				break;
			case "QR_TYPE_URL":
				index = 5;
				break;
			case "QR_TYPE_EMAIL":
				index = 6;
				break;
		}

		return index;
	}

	public String getTypeLabel() {
		Context context = BassApplication.instance;
		String label = "";

		// Unlisted types return an empty label; a null type throws as in getTypeIndex.
		switch (type) {
			case "QR_TYPE_BAR":
				label = context.getResources().getString(R.string.barcode);
				break;
			case "QR_TYPE_TEXT":
				label = context.getResources().getString(R.string.text);
				break;
			case "QR_TYPE_CONTACT":
				label = context.getResources().getString(R.string.contact);
				break;
			case "QR_TYPE_TEL":
				label = context.getResources().getString(R.string.telephone);
				break;
			case "QR_TYPE_WIFI":
				label = context.getResources().getString(R.string.wi_fi);
				break;
			case "QR_TYPE_MESSAGE":
				label = context.getResources().getString(R.string.text_message);
				break;
			case "QR_TYPE_URL":
				label = context.getResources().getString(R.string.url);
				break;
			case "QR_TYPE_EMAIL":
				label = context.getResources().getString(R.string.email);
				break;
		}

		return label;
	}

	/** Same as getContentText (BackgroundTask's CSV export calls it by this name). */
	public String getText() {
		return getContentText();
	}

	public String getContentText() {
		Context context = BassApplication.instance;
		String contentText = "";

		switch (type) {
			case "QR_TYPE_BAR":
				// Concatenating with an empty string turns a null text into the literal "null"
				// instead of failing.
				contentText = text + "";
				break;
			case "QR_TYPE_TEXT":
				contentText = text + "";
				break;
			case "QR_TYPE_CONTACT":
				// Name and phone lines are always written and show "null" when unset; the other
				// four lines are skipped when their field is null. Each line ends in CRLF except
				// the note, so without a note the result ends in CRLF. Example: name A, phone 5,
				// only email set gives three lines, label:A, label:5 and label:email.
				StringBuilder vCard = new StringBuilder();
				vCard.append(context.getResources().getString(R.string.name)).append(":").append(name).append("\r\n");
				vCard.append(context.getResources().getString(R.string.phone)).append(":").append(phone).append("\r\n");
				if (organization != null) {
					vCard.append(context.getResources().getString(R.string.company)).append(":").append(organization).append("\r\n");
				}
				if (email != null) {
					vCard.append(context.getResources().getString(R.string.email)).append(":").append(email).append("\r\n");
				}
				if (address != null) {
					vCard.append(context.getResources().getString(R.string.address)).append(":").append(address).append("\r\n");
				}
				if (note != null) {
					vCard.append(context.getResources().getString(R.string.note)).append(":").append(note);
				}
				contentText = vCard.toString();
				break;
			case "QR_TYPE_TEL":
				contentText = phone + "";
				break;
			case "QR_TYPE_WIFI":
				// Four CRLF-separated lines: the first uses the fixed prefix "WiFi:", the rest use
				// localized labels, and null fields print as "null".
				contentText = "WiFi:" + ssid + "\r\n"
						+ context.getResources().getString(R.string.password) + ":" + password + "\r\n"
						+ context.getResources().getString(R.string.security) + ":" + security + "\r\n"
						+ context.getResources().getString(R.string.hidden) + ":" + hidden;
				break;
			case "QR_TYPE_MESSAGE":
				// The recipient line uses phone and the message line uses text.
				contentText = context.getResources().getString(R.string.recipient) + ":" + phone + "\r\n"
						+ context.getResources().getString(R.string.message) + ":" + text;
				break;
			case "QR_TYPE_URL":
				contentText = text + "";
				break;
			case "QR_TYPE_EMAIL":
				// The subject line reads from text, since no separate subject field exists.
				contentText = context.getResources().getString(R.string.recipient) + ":" + email + "\r\n"
						+ context.getResources().getString(R.string.subject) + ":" + text;
				break;
		}

		return contentText;
	}
}
