/*
 * Holds the base URLs that WqOkHttp swaps between. Each URL ends in the version segment, and list
 * order sets the order in which retries try them.
 */
package com.wq.baseRequest.utils.request.okhttp;

import java.util.ArrayList;
import java.util.List;

public class DomainManager {

    public static List<String> domainList = new ArrayList<>();

    private static final String domainVersion = "v2";

    static {
        domainList.add("http://api-a.example/" + domainVersion);
        domainList.add("http://api-b.example/" + domainVersion);
        domainList.add("http://api-c.example/" + domainVersion);
    }

}
