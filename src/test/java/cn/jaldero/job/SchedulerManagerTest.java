/*
 * Checks SchedulerManager's code-and-message results for starting and stopping a real Quartz
 * scheduler, for a context without a scheduler, for unknown or null actions, and for a scheduler
 * already shut down.
 */
package cn.jaldero.job;

import static org.junit.Assert.*;

import cn.jaldero.support.ResultCode;

import org.junit.Test;
import org.quartz.Scheduler;
import org.quartz.impl.StdSchedulerFactory;
import org.springframework.context.support.GenericApplicationContext;

public class SchedulerManagerTest {

    /** An action through a context built as the example builds it. */
    private static String act(Scheduler scheduler, String action) {
        // Each call builds a new context, so state carries between calls only through the
        // scheduler passed in.
        GenericApplicationContext context = new GenericApplicationContext();
        // A null scheduler leaves the context with no Scheduler bean, which the noscheduler cases
        // rely on.
        if (scheduler != null) {
            context.registerBean(Scheduler.class, () -> scheduler);
        }
        context.registerBean(SchedulerManager.class);
        context.refresh();
        ResultCode result = context.getBean(SchedulerManager.class).doAction(action);
        return result.getCode() + " " + result.getMsg();
    }

    @Test
    public void startsStopsAndStartsAgain() throws Exception {
        Scheduler scheduler = StdSchedulerFactory.getDefaultScheduler();
        assertEquals("0 startSuccess", act(scheduler, "start"));
        assertEquals("0 stopSuccess", act(scheduler, "stop"));
        // Stop is expected to leave the scheduler in standby rather than shut down, which lets the
        // next start succeed.
        assertTrue(scheduler.isInStandbyMode());
        assertEquals("0 startSuccess", act(scheduler, "start"));
        assertFalse(scheduler.isInStandbyMode());
        scheduler.shutdown();
    }

    @Test
    public void noScheduler() {
        assertEquals("0 noscheduler", act(null, "stop"));
        assertEquals("0 noscheduler", act(null, "start"));
    }

    @Test
    public void invalidActions() {
        assertEquals("11 invalid action:bogus", act(null, "bogus"));
        assertEquals("11 invalid action:null", act(null, null));
    }

    @Test
    public void failingScheduler() throws Exception {
        Scheduler scheduler = StdSchedulerFactory.getDefaultScheduler();
        // Starting a shut-down Quartz scheduler fails, so the manager must answer code 10 with the
        // startError prefix.
        scheduler.shutdown();
        assertTrue(act(scheduler, "start").startsWith("10 startError:"));
    }
}
