/*
 * Runs an AWSStartupTask whose background step throws, with both executors running work straight
 * on the calling thread. It then checks the order of the steps and the errors passed to the start
 * callback.
 */
package com.talmedor.game.risingsuperchef2;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class AwsStartupTaskTest {

    @Test
    public void aFailingBackgroundStepSkipsFinishAndReachesEveryCallback() {
        List<String> steps = new ArrayList<>();
        List<Exception> errors = new ArrayList<>();
        IllegalStateException failure = new IllegalStateException("no network");
        AWSStartupTask<String> task = new AWSStartupTask<>(Runnable::run, Runnable::run,
                () -> { steps.add("prepare"); return "data"; },
                data -> { steps.add("background " + data); throw failure; },
                data -> steps.add("finish"));

        task.start(errors::add);
        // A second start runs prepare and the background step again, so each start call gets its
        // own failure.
        task.start(errors::add);

        assertEquals(List.of("prepare", "background data", "prepare", "background data"), steps);
        assertEquals(List.of(failure, failure), errors);
    }
}
