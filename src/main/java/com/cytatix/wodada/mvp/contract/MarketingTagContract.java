package com.cytatix.wodada.mvp.contract;

import java.util.Map;

/**
 * Marketing tags. Only the model exists: nothing implements the view or the presenter.
 */
public interface MarketingTagContract {
    interface View {
    }

    interface Model {
        Map<String, String> getTagDataParam();
    }

    interface Presenter {
    }
}
