/*
 * Runs each command-line argument as an action on a SchedulerManager bean that Spring builds
 * around Quartz's default scheduler, printing each result's code and message, then shuts the
 * scheduler down.
 */
package cn.jaldero.job;

import cn.jaldero.support.ResultCode;

import org.quartz.Scheduler;
import org.quartz.impl.StdSchedulerFactory;
import org.springframework.context.support.GenericApplicationContext;

/**
 * The caller's part: a Spring context with a scheduler and a SchedulerManager; an action an argument.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        Scheduler scheduler = StdSchedulerFactory.getDefaultScheduler();
        GenericApplicationContext context = new GenericApplicationContext();
        // The supplier hands back the one instance, so the manager acts on the scheduler shut down
        // at the end.
        context.registerBean(Scheduler.class, () -> scheduler);
        context.registerBean(SchedulerManager.class);
        context.refresh();
        SchedulerManager manager = context.getBean(SchedulerManager.class);
        for (String action : args) {
            ResultCode result = manager.doAction(action);
            System.out.println(action + ": " + result.getCode() + " " + result.getMsg());
        }
        // Shutdown comes after every action because Quartz cannot restart a scheduler once it is
        // shut down.
        scheduler.shutdown();
    }
}
