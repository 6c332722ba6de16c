// Stand-in for the X5 WebResourceRequest: the request a page navigation makes, read from android.webkit.WebResourceRequest.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {

    Uri getUrl();
}
