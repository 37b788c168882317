package result;

import java.io.Serializable;

/**
 * The parsed content of one scanned code (ScanHelper.parseResult), handed to ResultActivity with
 * key_result and to CreateActivity with CREATE_EXTRA. type: 0 text, 1 contact, 2 phone, 3 Wi-Fi,
 * 4 SMS, 5 URL, 6 e-mail, 7 product barcode.
 */
public class ScanResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public int type;
    /** 2 when the code came from a picture. */
    public int sourceType;
    /** URL check answer: 1 listed but not valid, 2 listed and valid (dangerous), 3 not listed. */
    public int state;
    /** The decoded text as it was read. */
    public String raw;

    /** Text (0) and product barcode (7). */
    public String text;
    /** URL (5). */
    public String url;
    /** Phone number (2). */
    public String number;

    /** SMS (4). */
    public String smsNumber;
    public String smsBody;

    /** Wi-Fi (3). */
    public String ssid;
    public String password;
    public String security;
    public String hidden;

    /** Contact (1). */
    public String name;
    public String contactPhone;
    public String email;
    public String address;
    public String org;
    public String title;
    public String contactNote;

    /** E-mail (6): the MATMSG TO and BODY parts. */
    public String emailAddress;
    public String emailSubject;
}
