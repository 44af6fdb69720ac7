package whatsapp.Status.sms.qutes;

/**
 * Lists the categories of bangla_cat, as KannadaCategoriesFragment does; a tap opens
 * StatusShowlistBangali.
 */
public final class BanglaCategoriesFragment extends KannadaCategoriesFragment {
    public BanglaCategoriesFragment() {
        categoryTable = "bangla_cat";
        statusList = StatusShowlistBangali.class;
    }
}
