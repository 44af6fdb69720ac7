package whatsapp.Status.sms.qutes;

/**
 * Lists the statuses of one category from Kannad_status, as StatusShowlistEnglish does.
 */
public class StatusShowlistKannad extends StatusShowlistEnglish {
    public StatusShowlistKannad() {
        statusTable = "Kannad_status";
        whichOpen = 7;
    }
}
