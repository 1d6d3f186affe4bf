package unnamed;

/**
 * Support contact info: company name, support web page, email and phone.
 */
public class ContactInfo {

    public String a;

    public String b;

    public String c;

    public String d;
}
