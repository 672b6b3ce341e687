package code.clkj.com.mlxytakeout.activities.comfragment.comHomeTakeOut;

/**
 * Presenter actions for the take-out home screen: index data and paged nearby recommended shops.
 */
public interface PreTakeOutFragmentI {
    void userSideIndex();

    void recommendShop(String pages, String longitude, String latitude);
}
