package whatsapp.Status.sms.qutes;

/**
 * One row of position_table: a status that the new statuses tab stored.
 */
public final class StatusEntry {
    int id;
    String emiId, userName, languages, message, date, isLive, isLiveMessage, like, status;
}
