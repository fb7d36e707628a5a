/*
 * Checks that the app's versioned serializers keep data through a file-backed MetroScopedStore and
 * refuse a version they do not read. The first test writes Bank items through one store and reads
 * them through a second store with the same name and id. The second test hand-writes a version and
 * payload and reads them back with DaysOfWeek.SERIALIZER.
 */
package com.cytadex.commons.io.serialization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import com.cytadex.carpool.bank.Bank;
import com.cytadex.carpool.search.MetroScopedStore;
import com.cytadex.carpool.util.ServerId;
import com.cytadex.carpool.util.time.DaysOfWeek;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** The app's versioned serializers through a file-backed store and a stream. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SerializationTest {
    @Test
    public void storedItemsSurviveANewStoreInstance() {
        Application app = RuntimeEnvironment.getApplication();
        MetroScopedStore<Bank> store = new MetroScopedStore<>(app, "banks", new ServerId(5), Bank.DESERIALIZER, Bank.SERIALIZER);
        // prepare loads the store before its list is read or changed.
        store.prepare();
        // Adding to the list is enough to persist it; the test never saves explicitly.
        store.getList().add(new Bank("12", "First Bank", 3, 9));

        // The same name "banks" and ServerId 5 point the new instance at what the first one wrote.
        MetroScopedStore<Bank> reopened = new MetroScopedStore<>(app, "banks", new ServerId(5), Bank.DESERIALIZER, Bank.SERIALIZER);
        reopened.prepare();

        assertEquals(1, reopened.getList().size());
        Bank bank = reopened.getList().get(0);
        assertEquals("12", bank.getBankCode());
        assertEquals("First Bank", bank.getBankName());
        // The third constructor argument, 3, is not checked.
        assertEquals(9, bank.getMaxAccountNumberLength());
    }

    @Test
    public void aVersionTheDeserializerDoesNotSupportIsRefused() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataWriter writer = new DataWriter(bytes);
        // DaysOfWeek reads only version 0.
        writer.writeInt(1);
        // The payload after the version header; the read fails on the version before reaching it.
        writer.writeInt(5);

        try {
            new DataReader(new ByteArrayInputStream(bytes.toByteArray())).readObject(DaysOfWeek.SERIALIZER);
            fail("version 1 was read");
        } catch (IOException expected) {
            // The message names the version read and the serialized class's full name.
            assertEquals("Unsupported version 1 of " + DaysOfWeek.class.getName(), expected.getMessage());
        }
    }
}
