package unnamed;

/**
 * Support contact info: company name, support web page, email and phone.
 */
public class ContactInfo {

    /**
     * Plain fields, set one by one by PowerUpdate.
     */
    public String companyName;

    public String supportWebPage;

    public String supportEmail;

    public String supportPhone;
}
