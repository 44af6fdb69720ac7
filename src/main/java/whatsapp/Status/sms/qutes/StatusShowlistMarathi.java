package whatsapp.Status.sms.qutes;

/**
 * Lists the statuses of one category from marathi_status, as StatusShowlistEnglish does.
 */
public class StatusShowlistMarathi extends StatusShowlistEnglish {
    public StatusShowlistMarathi() {
        statusTable = "marathi_status";
        whichOpen = 2;
    }
}
