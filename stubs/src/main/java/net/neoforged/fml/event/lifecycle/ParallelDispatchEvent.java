// Stand-in for FML's ParallelDispatchEvent: only what Sculks of Arda calls.
// Work enqueued by the listeners runs when the loader calls runEnqueuedWork() after posting.
package net.neoforged.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public abstract class ParallelDispatchEvent extends Event implements IModBusEvent {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable task) {
        CompletableFuture<Void> future = new CompletableFuture<>();
        work.add(() -> CompletableFuture.runAsync(task, Runnable::run).whenComplete((v, e) -> {
            if (e == null)
                future.complete(null);
            else
                future.completeExceptionally(e);
        }));
        return future;
    }

    public void runEnqueuedWork() {
        work.forEach(Runnable::run);
        work.clear();
    }
}
