// Stand-in for Forge's mod loader (not Forge itself): a setup event whose enqueued work runs after it.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public void enqueueWork(Runnable runnable) {
        work.add(runnable);
    }

    /** The loader runs the enqueued work on the main thread once every listener had the event. */
    public void runEnqueuedWork() {
        work.forEach(Runnable::run);
    }
}
