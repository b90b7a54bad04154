// Stand-in for the AgentWeb library (com.just.agentweb, not served by Maven): the code only names
// the type (utils/AndroidInterface keeps a reference), so the class carries nothing.
package com.just.agentweb;

public class AgentWeb {

    private AgentWeb() {
    }
}
