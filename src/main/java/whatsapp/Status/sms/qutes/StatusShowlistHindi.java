package whatsapp.Status.sms.qutes;

/**
 * Lists the statuses of one category from hindi_status, as StatusShowlistEnglish does.
 */
public class StatusShowlistHindi extends StatusShowlistEnglish {
    public StatusShowlistHindi() {
        statusTable = "hindi_status";
        whichOpen = 1;
    }
}
