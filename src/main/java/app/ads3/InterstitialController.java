package app.ads3;

import com.zenrolio.foundation.android.advertising.integration.interstitial.BaseInterstitialAds;
import com.zenrolio.foundation.android.advertising.integration.interstitial.InterstitialAdConfig;

import java.util.Map;

/**
 * Shared interstitial ads instance together with the configurations it was created from.
 */
public final class InterstitialController extends BaseInterstitialAds {
    /**
     * This is shared by every InterstitialMediator. The first mediator created sets both fields,
     * and later mediators reuse them without replacing the configs.
     */
    public static InterstitialController instance;
    public static Map<String, InterstitialAdConfig> adConfigs;

    public InterstitialController(InterstitialAdConfig[] interstitialAdConfigArr) {
        super(interstitialAdConfigArr);
    }
}
