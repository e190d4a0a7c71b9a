/*
 * Tests of standalone library pieces: the app set ID provider and its stored ID, the integer range
 * helpers, installing and restoring thread-context elements, and a polymorphic serializer. The
 * Config replaces the app's Application class with a plain Application, so the app's own startup
 * does not run. These pieces do not need it.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import app.appset.AppSetIdProvider;
import app.coroutines.context.ThreadContextKt;
import app.range.IntProgression;
import app.range.IntRange;
import app.range.Ranges;
import app.serialization.AbstractSerializer;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;

import java.util.*;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.IntCompanionObject;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.reflect.KClass;
import kotlinx.coroutines.ThreadContextElementKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.AbstractEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@SuppressWarnings("unchecked")
public class LibraryPiecesTest {
    /**
     * KClass of Object, used both as the serializer's base class and as the base when the module
     * registers Int.
     */
    private static final KClass<Object> ANY = (KClass<Object>) Reflection.getOrCreateKotlinClass(Object.class);
    /**
     * Built-in Int serializer, shared by the descriptor and the module.
     */
    private static final KSerializer<Integer> INT = BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE);

    // The ID is made on a worker thread and handed on through the main looper.
    private static <T> T await(Task<T> task) throws InterruptedException {
        // Polls for up to 10 s of real time. Each round drains the main looper and sleeps 10 ms.
        // If the task is still not complete, getResult throws and the test fails.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!task.isComplete() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return task.getResult();
    }

    @Test
    public void appSetIdIsMadeOnceAndKept() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        AppSetIdInfo first = await(new AppSetIdProvider(context).getAppSetIdInfo());
        assertTrue(first.getId().length() > 0);
        assertEquals(AppSetIdInfo.SCOPE_APP, first.getScope());
        // A second provider instance must return the ID stored by the first instead of making a
        // new one.
        AppSetIdInfo second = await(new AppSetIdProvider(context).getAppSetIdInfo());
        assertEquals(first.getId(), second.getId());
        // The ID is kept in the private preferences file app_set_id_storage under the key
        // app_set_id.
        assertEquals(first.getId(), context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).getString("app_set_id", null));
    }

    /**
     * Packs first, last and step into a list so that one assertEquals checks all three.
     */
    private static List<Integer> parts(IntProgression p) { return Arrays.asList(p.getFirst(), p.getLast(), p.getStep()); }

    @Test
    public void rangesStepUntilAndDownTo() {
        // until excludes its end: until(0, 3) is 0..2, and until(5, 5) is empty.
        assertEquals(new IntRange(0, 2), Ranges.until(0, 3));
        assertTrue(Ranges.until(5, 5).isEmpty());
        // The bars of CircleBarVisualizer: from the offset up to 360, every angleStep degrees.
        IntProgression bars = Ranges.step(Ranges.until(0, 360), 7);
        // The last value is 357, the largest multiple of 7 not above 359 (7 × 51). The first stays
        // 0.
        assertEquals(Arrays.asList(0, 357, 7), parts(bars));
        int count = 1;
        for (int angle = bars.getFirst(); angle != bars.getLast(); angle += bars.getStep()) count++;
        // 51 steps from 0 to 357, plus the first value, gives 52 bars.
        assertEquals(52, count);
        IntProgression down = Ranges.downTo(10, 1);
        assertEquals(Arrays.asList(10, 1, -1), parts(down));
        // downTo(10, 0) stepped by 4 gives 10, 6, 2. The last value is 2, and the step is stored
        // as -4 to keep the direction.
        assertEquals(Arrays.asList(10, 2, -4), parts(Ranges.step(Ranges.downTo(10, 0), 4)));
        assertTrue(Ranges.downTo(1, 10).isEmpty());
        // A step of 0 is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> Ranges.step(down, 0));
    }

    @Test
    public void threadContextIsInstalledAndRestored() {
        ThreadLocal<String> one = new ThreadLocal<>();
        ThreadLocal<String> two = new ThreadLocal<>();
        one.set("outer");
        CoroutineContext single = ThreadContextElementKt.asContextElement(one, "inner");
        // Installs the element, so one reads inner. It returns the old state, which restore needs
        // to put outer back.
        Object state = ThreadContextKt.updateThreadContext(single, null);
        assertEquals("inner", one.get());
        ThreadContextKt.restoreThreadContext(single, state);
        assertEquals("outer", one.get());

        CoroutineContext both = single.plus(ThreadContextElementKt.asContextElement(two, "second"));
        // With two elements, the snapshot holds both old values. Restoring sets one back to outer
        // and two back to its unset null.
        Object snapshot = ThreadContextKt.updateThreadContext(both, null);
        assertEquals(Arrays.asList("inner", "second"), Arrays.asList(one.get(), two.get()));
        ThreadContextKt.restoreThreadContext(both, snapshot);
        assertEquals("outer", one.get());
        assertNull(two.get());

        CoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        // An empty context must update and restore without error.
        ThreadContextKt.restoreThreadContext(empty, ThreadContextKt.updateThreadContext(empty, null));
    }

    /**
     * A serializer with Any as its base class and a two-element descriptor, type then value. Only
     * serialize is tested, so deserialize just throws.
     */
    private static final class WrappingSerializer extends AbstractSerializer {
        private final SerialDescriptor descriptor = SerialDescriptorsKt.buildClassSerialDescriptor("Wrapped", new SerialDescriptor[0], builder -> {
            builder.element("type", BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor(), Collections.emptyList(), false);
            builder.element("value", INT.getDescriptor(), Collections.emptyList(), false);
            return Unit.INSTANCE;
        });

        @Override public KClass<Object> getBaseClass() { return ANY; }
        @Override public SerialDescriptor getDescriptor() { return descriptor; }
        @Override public Object deserialize(Decoder decoder) { throw new UnsupportedOperationException(); }
    }

    /**
     * AbstractEncoder sends primitive writes such as encodeString and encodeInt to encodeValue, so
     * written records every value in order. The module given here is the one the serializer uses
     * to look up the runtime class.
     */
    private static final class RecordingEncoder extends AbstractEncoder {
        final List<Object> written = new ArrayList<>();
        private final SerializersModule module;

        RecordingEncoder(SerializersModule module) { this.module = module; }

        @Override public SerializersModule getSerializersModule() { return module; }
        @Override public void encodeValue(Object value) { written.add(value); }
    }

    @Test
    public void serializerWritesSerialNameThenValue() {
        SerializersModule module = SerializersModuleBuildersKt.SerializersModule(builder -> {
            // Registers Int as a subclass of Any, with INT as its serializer.
            builder.polymorphic(ANY, (KClass<Integer>) Reflection.getOrCreateKotlinClass(Integer.class), INT);
            return Unit.INSTANCE;
        });
        RecordingEncoder encoder = new RecordingEncoder(module);
        new WrappingSerializer().serialize(encoder, 42);
        // The serializer writes Int's serial name kotlin.Int first, then the value 42.
        assertEquals(Arrays.asList("kotlin.Int", 42), encoder.written);
        // String has no registration in the module, so serializing text fails with
        // SerializationException.
        assertThrows(SerializationException.class, () -> new WrappingSerializer().serialize(new RecordingEncoder(module), "text"));
    }
}
