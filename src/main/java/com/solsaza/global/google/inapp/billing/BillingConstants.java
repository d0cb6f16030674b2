/*
 * Maps a server language code to the list of Play Store product IDs offered for it, either monthly
 * subscriptions or consumable coin items. Each subscription language has a fixed array of four
 * IDs, and two languages also have five consumable IDs. getSkuList picks one array by substring
 * tests on the code and wraps it as a list, which BillingManager.querySkuDetail passes to the
 * billing library's SKU detail query.
 */
package com.solsaza.global.google.inapp.billing;

import com.solsaza.global.google.common.LogUtil;

import java.util.Arrays;
import java.util.List;

/**
 * Holds only static data and one static lookup; the private constructor blocks instantiation.
 */
public final class BillingConstants {

    // subscription
    private static final String EN_SUB_MONTHLY_A = "en_sub_monthly_a";
    private static final String EN_SUB_MONTHLY_B = "en_sub_monthly_b";
    private static final String EN_SUB_MONTHLY_C = "en_sub_monthly_c";
    private static final String EN_SUB_MONTHLY_D = "en_sub_monthly_d";
    private static final String ZH_SUB_MONTHLY_A = "zh_sub_monthly_a";
    private static final String ZH_SUB_MONTHLY_B = "zh_sub_monthly_b";
    private static final String ZH_SUB_MONTHLY_C = "zh_sub_monthly_c";
    private static final String ZH_SUB_MONTHLY_D = "zh_sub_monthly_d";
    private static final String ES_SUB_MONTHLY_A = "es_sub_monthly_a_2";
    private static final String ES_SUB_MONTHLY_B = "es_sub_monthly_b";
    private static final String ES_SUB_MONTHLY_C = "es_sub_monthly_c";
    private static final String ES_SUB_MONTHLY_D = "es_sub_monthly_d";
    private static final String IT_SUB_MONTHLY_A = "it_sub_monthly_a";
    private static final String IT_SUB_MONTHLY_B = "it_sub_monthly_b";
    private static final String IT_SUB_MONTHLY_C = "it_sub_monthly_c";
    private static final String IT_SUB_MONTHLY_D = "it_sub_monthly_d";
    private static final String JP_SUB_MONTHLY_A = "jp_sub_monthly_a";
    private static final String JP_SUB_MONTHLY_B = "jp_sub_monthly_b";
    private static final String JP_SUB_MONTHLY_C = "jp_sub_monthly_c";
    private static final String JP_SUB_MONTHLY_D = "jp_sub_monthly_d";
    private static final String FR_SUB_MONTHLY_A = "fr_sub_monthly_a";
    private static final String FR_SUB_MONTHLY_B = "fr_sub_monthly_b";
    private static final String FR_SUB_MONTHLY_C = "fr_sub_monthly_c";
    private static final String FR_SUB_MONTHLY_D = "fr_sub_monthly_d";
    private static final String PT_SUB_MONTHLY_A_BR = "pt_sub_monthly_a";
    private static final String PT_SUB_MONTHLY_B_BR = "pt_sub_monthly_b";
    private static final String PT_SUB_MONTHLY_C_BR = "pt_sub_monthly_c";
    private static final String PT_SUB_MONTHLY_D_BR = "pt_sub_monthly_d";

    // consumable
    private static final String IT_ITEM_COIN_A = "solsaza_c_it_1";
    private static final String IT_ITEM_COIN_B = "solsaza_c_it_2";
    private static final String IT_ITEM_COIN_C = "solsaza_c_it_3";
    private static final String IT_ITEM_COIN_D = "solsaza_c_it_4";
    private static final String IT_ITEM_COIN_E = "solsaza_c_it_5";
    private static final String PT_ITEM_COIN_A = "solsaza_c_pt_1";
    private static final String PT_ITEM_COIN_B = "solsaza_c_pt_2";
    private static final String PT_ITEM_COIN_C = "solsaza_c_pt_3";
    private static final String PT_ITEM_COIN_D = "solsaza_c_pt_4";
    private static final String PT_ITEM_COIN_E = "solsaza_c_pt_5";

    private static final String KR_SUB_MONTHLY_A = "kr_sub_monthly_a";
    private static final String KR_SUB_MONTHLY_B = "kr_sub_monthly_b";
    private static final String KR_SUB_MONTHLY_C = "kr_sub_monthly_c";
    private static final String KR_SUB_MONTHLY_D = "kr_sub_monthly_d";

    private static final String DE_SUB_MONTHLY_A = "de_sub_monthly_a";
    private static final String DE_SUB_MONTHLY_B = "de_sub_monthly_b";
    private static final String DE_SUB_MONTHLY_C = "de_sub_monthly_c";
    private static final String DE_SUB_MONTHLY_D = "de_sub_monthly_d";

	// TEST
    private static final String TEST_EN_SUB_MONTHLY_A = "test_a";
    private static final String TEST_EN_SUB_MONTHLY_B = "test_b";
    private static final String TEST_EN_SUB_MONTHLY_C = "test_c";
    private static final String TEST_ZH_SUB_MONTHLY_A = "test_zh_a";
    private static final String TEST_ZH_SUB_MONTHLY_B = "test_zh_b";
    private static final String TEST_ZH_SUB_MONTHLY_C = "test_zh_c";

    // subscription
    private static final String[] SUBSCRIPTIONS_SKUS_EN = {EN_SUB_MONTHLY_A, EN_SUB_MONTHLY_B, EN_SUB_MONTHLY_C, EN_SUB_MONTHLY_D};
    private static final String[] SUBSCRIPTIONS_SKUS_ZH = {ZH_SUB_MONTHLY_A, ZH_SUB_MONTHLY_B, ZH_SUB_MONTHLY_C, ZH_SUB_MONTHLY_D};
    private static final String[] SUBSCRIPTIONS_SKUS_ES = {ES_SUB_MONTHLY_A, ES_SUB_MONTHLY_B, ES_SUB_MONTHLY_C, ES_SUB_MONTHLY_D};
    private static final String[] SUBSCRIPTIONS_SKUS_IT = {IT_SUB_MONTHLY_A, IT_SUB_MONTHLY_B, IT_SUB_MONTHLY_C, IT_SUB_MONTHLY_D};
    private static final String[] SUBSCRIPTIONS_SKUS_JP = {JP_SUB_MONTHLY_A, JP_SUB_MONTHLY_B, JP_SUB_MONTHLY_C, JP_SUB_MONTHLY_D};
    private static final String[] SUBSCRIPTIONS_SKUS_FR = {FR_SUB_MONTHLY_A, FR_SUB_MONTHLY_B, FR_SUB_MONTHLY_C, FR_SUB_MONTHLY_D};
    private static final String[] SUBSCRIPTIONS_SKUS_PT_BR = {PT_SUB_MONTHLY_A_BR, PT_SUB_MONTHLY_B_BR, PT_SUB_MONTHLY_C_BR, PT_SUB_MONTHLY_D_BR};

    // consumble
    private static final String[] CONSUMABLE_SKU_IT = {IT_ITEM_COIN_A, IT_ITEM_COIN_B, IT_ITEM_COIN_C, IT_ITEM_COIN_D, IT_ITEM_COIN_E};
    private static final String[] CONSUMABLE_SKU_PT = {PT_ITEM_COIN_A, PT_ITEM_COIN_B, PT_ITEM_COIN_C, PT_ITEM_COIN_D, PT_ITEM_COIN_E};

    /**
     * These two arrays are selected by the "de" and "kr" branches of getSkuList.
     */
    private static final String[] SUBSCRIPTIONS_SKUS_DE = {DE_SUB_MONTHLY_A, DE_SUB_MONTHLY_B, DE_SUB_MONTHLY_C, DE_SUB_MONTHLY_D};
    private static final String[] SUBSCRIPTIONS_SKUS_KR = {KR_SUB_MONTHLY_A, KR_SUB_MONTHLY_B, KR_SUB_MONTHLY_C, KR_SUB_MONTHLY_D};

    private BillingConstants() {
    }

    /**
     * Tests substrings of serverLan in a fixed order, so the first matching branch wins even when
     * the code contains several tokens. For example, "pt_br" fails the en, sc/tc, es/mx, it, jp
     * and fr tests and then matches "br", giving the four pt subscription IDs. The result is a
     * fixed-size list backed by a shared static array. A null serverLan throws
     * NullPointerException at the first contains call.
     */
    public static List<String> getSkuList(String serverLan, boolean isSubscription) throws Throwable {
        LogUtil.INSTANCE.e("getSkuList :: isSubscription :: " + isSubscription);

        if (isSubscription) {
            // Tested first, so any code containing "en" gets the English list whatever else it
            // contains.
            if (serverLan.contains("en")) {
                return Arrays.asList(SUBSCRIPTIONS_SKUS_EN);
            } else if (serverLan.contains("sc") || serverLan.contains("tc")) {
                return Arrays.asList(SUBSCRIPTIONS_SKUS_ZH);
            } else if (serverLan.contains("es") || serverLan.contains("mx")) {
                return Arrays.asList(SUBSCRIPTIONS_SKUS_ES);
            } else if (serverLan.contains("it")) {
                return Arrays.asList(SUBSCRIPTIONS_SKUS_IT);
            } else if (serverLan.contains("jp")) {
                return Arrays.asList(SUBSCRIPTIONS_SKUS_JP);
            } else if (serverLan.contains("fr")) {
                return Arrays.asList(SUBSCRIPTIONS_SKUS_FR);
            } else if (serverLan.contains("br") || serverLan.contains("pt")) {
                return Arrays.asList(SUBSCRIPTIONS_SKUS_PT_BR);
            } else if (serverLan.contains("de")) {
                return Arrays.asList(SUBSCRIPTIONS_SKUS_DE);
            } else if (serverLan.contains("kr")) {
                return Arrays.asList(SUBSCRIPTIONS_SKUS_KR);
            } else {
                return Arrays.asList(SUBSCRIPTIONS_SKUS_EN);
            }
        } else { // Consumables
            // Consumables exist only for "it" and "br"/"pt" codes. Because "it" is tested first, a
            // code containing both gets the IT list. Every other code throws, so callers asking
            // for consumables must handle the Throwable.
            if (serverLan.contains("it")) {
                return Arrays.asList(CONSUMABLE_SKU_IT);
            } else if (serverLan.contains("br") || serverLan.contains("pt")) {
                return Arrays.asList(CONSUMABLE_SKU_PT);
            } else {
                // Thrown as a bare Throwable, so a caller's catch (Exception) does not intercept
                // it.
                throw new Throwable("Wrong request.. check the SkuType ");
            }
        }
    }

}
