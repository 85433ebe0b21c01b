// Stand-in for AgentWeb's WebViewClient (com.just.agentweb): AgentWeb's base view client, here the plain
// android.webkit one.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
