// Stand-in for the app's server: placeholder.
package com.daldenor.backend;

import java.util.Map;

final class MiscApi {
    static void register(Map<String, BackendServer.Handler> api) {
    }
}
