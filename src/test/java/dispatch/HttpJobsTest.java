/*
 * Robolectric tests for the HTTP-client kinds of ServiceDispatcher. Building from kind 3 or from
 * an HttpConfig yields a client with fixed protocols, timeouts and TLS settings, an interceptor
 * list shaped by the config's three flags, and calls bound to that client.
 */
package dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.huawei.location.lite.common.http.a_2;
import com.huawei.location.lite.common.http.c_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HttpJobsTest {
    /**
     * Builds a dispatcher from a config with the given flags and one starting interceptor, the
     * String "String", then names each interceptor: typed ones by their type number, others by
     * simple class name.
     */
    private static List<String> interceptors(boolean enabled, boolean extra, boolean counting) {
        httpconfig.HttpConfig config = new httpconfig.HttpConfig();
        config.interceptorsEnabled = enabled;
        config.extraInterceptor = extra;
        config.countingInterceptor = counting;
        config.interceptors = new ArrayList<>(List.of("String"));
        List<String> names = new ArrayList<>();
        for (Object interceptor : ((a_2) new ServiceDispatcher(config).delegate).a) {
            names.add(interceptor instanceof interceptors.TypedInterceptor
                    ? "typed" + ((interceptors.TypedInterceptor) interceptor).type : interceptor.getClass().getSimpleName());
        }
        return names;
    }

    @Test
    public void clientIsSetUpWithFixedProtocolsTimeoutsAndTls() {
        ServiceDispatcher dispatcher = new ServiceDispatcher(3);
        // Kind 3 given to the constructor is reported as kind 7 afterwards.
        assertEquals(7, dispatcher.kind);
        okclient.Client client = ((a_2) dispatcher.delegate).c;
        assertEquals(List.of(okclient.HttpProtocol.HTTP_2, okclient.HttpProtocol.HTTP_1_1), client.protocols);
        // The read, write and connect timeouts are each 10000.
        assertEquals(List.of(10000, 10000, 10000), List.of(client.readTimeout, client.writeTimeout, client.connectTimeout));
        assertFalse(client.retryOnFailure);
        assertSame(a_2.d, client.connectionPool);
        assertNotNull(client.sslSocketFactory.getDefaultCipherSuites());
        assertNotNull(client.trustManager.getAcceptedIssuers());
        assertNotNull(client.certificateChainCleaner);
        // The TLS setup must not have logged its failure message.
        assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("init ssl socket factory failed")));
    }

    @Test
    public void interceptorsFollowTheFlagsInFixedOrder() {
        // With interceptors enabled, the configured ones come first, then typed 2, then the
        // counting interceptor and typed 0 when their flags are set; when disabled, only the
        // configured list remains.
        assertEquals(List.of("String", "typed2", "CountingInterceptor", "typed0"), interceptors(true, true, true));
        assertEquals(List.of("String", "typed2"), interceptors(true, false, false));
        assertEquals(List.of("String"), interceptors(false, true, true));
    }

    @Test
    public void newCallBindsTheRequestToThisClient() {
        ServiceDispatcher dispatcher = new ServiceDispatcher(new httpconfig.HttpConfig());
        httpcall.HttpRequest request = new httpcall.HttpRequest();
        c_2 call = dispatcher.newCall(request);
        assertSame(request, call.request);
        assertSame(dispatcher.delegate, call.client);
    }
}
