/*
 * Robolectric tests for the ServiceDispatcher kinds that do core work. They cover dial-pad
 * character checks, 48-byte seeds, reflective EnumSet construction, one-way Binder requests that
 * complete a TaskSource, cipher lookup across providers, and camera quirk selection by kind or
 * from a Quirks list.
 */
package dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;

@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {
    /**
     * Never assigned; the field exists so its generic type EnumSet<TimeUnit> can be read by
     * reflection.
     */
    static EnumSet<TimeUnit> unitSet;

    @Test
    public void dialpadKeysAreDigitsHashAndStar() {
        for (char key : "0123456789#*".toCharArray()) {
            assertTrue(ServiceDispatcher.isDialpadChar(key));
        }
        // Slash, colon, plus, a letter and a space are all rejected.
        for (char key : "/:+a ".toCharArray()) {
            assertFalse(ServiceDispatcher.isDialpadChar(key));
        }
    }

    @Test
    public void generateSeedGives48BytesFromEitherRandom() {
        // A normal SecureRandom must give the same 48-byte length as the seedless one checked
        // next.
        assertEquals(48, new ServiceDispatcher(0, new emoji.ValueHolder(new SecureRandom())).generateSeed().length);
        // SeedlessRandom has no seed source: only nextBytes fills the seed.
        assertEquals(48, new ServiceDispatcher(0, new emoji.ValueHolder(new randomness.SeedlessRandom())).generateSeed().length);
    }

    @Test
    public void enumSetConstructorNeedsAClassArgument() throws Exception {
        // The parameterized type EnumSet<TimeUnit> supplies the enum class, so construct returns
        // an empty set of TimeUnit.
        Object set = new ServiceDispatcher(0, CoreJobsTest.class.getDeclaredField("unitSet").getGenericType()).construct();
        assertEquals(EnumSet.noneOf(TimeUnit.class), set);
        // Raw EnumSet has no type argument, and its generic superclass AbstractSet<E> has a type
        // variable rather than a class, so both fail with JsonIOException.
        for (Object type : new Object[] {EnumSet.class, EnumSet.class.getGenericSuperclass()}) {
            try {
                new ServiceDispatcher(0, type).construct();
                fail();
            } catch (com.google.gson.JsonIOException expected) {
                assertTrue(expected.getMessage().startsWith("Invalid EnumSet type: "));
            }
        }
    }

    @Test
    public void sendRequestTransactsOneWayThenCompletesTheTask() {
        Bundle values = new Bundle();
        values.putString("key", "value");
        List<Object> received = new ArrayList<>();
        // The Binder checks the interface token and records what the request carried: code, flags,
        // reply parcel, the int read first and the bundle's string.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("remote.Service");
                Collections.addAll(received, code, flags, reply, data.readInt(), data.readBundle().getString("key"));
                return true;
            }
        };
        tasks.TaskSource task = new tasks.TaskSource();
        new ServiceDispatcher(0, new gmsclient.ParcelPayload(values))
                .sendRequest(new gmsservice.ServiceClient(new gmsservice.ServiceProxy(remote, "remote.Service")), task);
        // Code 1 with FLAG_ONEWAY and a null reply parcel shows a one-way transaction, and the int
        // 1 comes before the bundle in the data.
        assertEquals(Arrays.asList(1, Binder.FLAG_ONEWAY, null, 1, "value"), received);
        assertTrue(task.complete);
        // The task completes with a null result once the transaction returns.
        assertNull(task.result);
    }

    @Test
    public void aThrowingRemoteLeavesTheTaskOpen() {
        RemoteException failure = new RemoteException("down");
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // A local Binder's transact calls onTransact directly, so this exception
                // propagates out of sendRequest unchanged.
                throw failure;
            }
        };
        tasks.TaskSource task = new tasks.TaskSource();
        try {
            new ServiceDispatcher(0, new gmsclient.ParcelPayload(new Bundle()))
                    .sendRequest(new gmsservice.ServiceClient(new gmsservice.ServiceProxy(remote, "d")), task);
            fail();
        } catch (Exception e) {
            assertSame(failure, e);
        }
        // setResult never ran, so the task stays incomplete instead of completing with an error.
        assertFalse(task.complete);
    }

    @Test
    public void getInstanceCreatesTheEngineFromAnInstalledProvider() throws Exception {
        // The cipher must come from one of the three providers named below.
        Cipher cipher = (Cipher) new ServiceDispatcher(0, new crypto.EngineCreator()).getInstance("AES/GCM/NoPadding");
        assertTrue(List.of("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt").contains(cipher.getProvider().getName()));
        try {
            new ServiceDispatcher(0, new crypto.EngineCreator()).getInstance("NoSuchCipher");
            fail();
        } catch (GeneralSecurityException e) {
            // An unknown transformation fails with this message and keeps the provider's
            // NoSuchAlgorithmException as the cause.
            assertEquals("No good Provider found.", e.getMessage());
            assertTrue(e.getCause() instanceof java.security.NoSuchAlgorithmException);
        }
    }

    @Test
    public void deviceQuirksByKind() {
        // Kinds 23 and 25 build those two quirk types, and kind 21 builds a plain Object.
        assertTrue(new ServiceDispatcher(23).delegate instanceof SmallDisplaySizeQuirk);
        assertTrue(new ServiceDispatcher(25).delegate instanceof ExtraCroppingQuirk);
        assertEquals(Object.class, new ServiceDispatcher(21).delegate.getClass());
        CaptureSessionOnClosedNotCalledQuirk quirk = new CaptureSessionOnClosedNotCalledQuirk();
        // Given a Quirks list, the dispatcher takes kind 24 and the
        // CaptureSessionOnClosedNotCalledQuirk instance itself, skipping the ExtraCroppingQuirk
        // listed first; an empty list leaves the delegate null.
        ServiceDispatcher fromQuirks = new ServiceDispatcher(new quirks.Quirks(List.of(new ExtraCroppingQuirk(), quirk)));
        assertEquals(24, fromQuirks.kind);
        assertSame(quirk, fromQuirks.delegate);
        assertNull(new ServiceDispatcher(new quirks.Quirks(Collections.emptyList())).delegate);
    }
}
