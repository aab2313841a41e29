package com.telrelor.promotion;

/**
 * The promotion screen under the framework's name: the app's own PromotionActivity.
 */
public class PromotionActivity extends com.zalriria.android.fun4kids.preschoolpracticephonelite.PromotionActivity {
}
