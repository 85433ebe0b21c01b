// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb): AgentWeb's base chrome client, here the
// plain android.webkit one.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
