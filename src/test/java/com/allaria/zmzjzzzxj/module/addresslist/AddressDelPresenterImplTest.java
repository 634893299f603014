/*
 * Tests the delete presenter against the shop server. The test class itself is the view: it
 * records the ids reported as deleted and counts network errors.
 */
package com.allaria.zmzjzzzxj.module.addresslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddressDelPresenterImplTest extends ServerTest implements AddressDelContract.View {

    private List<Integer> deleted;
    private int errors;

    @Override
    public void attachPresenter(Object presenter) {
    }

    @Override
    public void onDeleteSuccess(List<Integer> ids) {
        deleted = ids;
    }

    @Override
    public void showNetworkError() {
        errors++;
    }

    @Test
    public void deletesIdsOnServer() throws Exception {
        new AddressDelPresenterImpl(this).deleteAddresses(new ArrayList<>(Arrays.asList(1, 2)));
        waitFor(() -> deleted != null);
        assertEquals(Arrays.asList(1, 2), deleted);
        // Saving with id 1 must now fail, which shows that the server no longer holds that
        // address.
        assertFalse(server.save(address("x", "1", "y").fluentPut("id", 1)));
    }

    @Test
    public void failureAnswerAndServerDownShowNetworkError() throws Exception {
        AddressDelPresenterImpl presenter = new AddressDelPresenterImpl(this);
        // A list with the unknown id 9 is expected to come back as a failure, counted as a network
        // error; a stopped server must give the second one.
        presenter.deleteAddresses(Arrays.asList(1, 9));
        waitFor(() -> errors == 1);
        server.stop();
        presenter.deleteAddresses(Arrays.asList(1));
        waitFor(() -> errors == 2);
        assertEquals(null, deleted);
    }
}
