/*
 * Checks that a task is due before its first run, is not due again within its cycle after a run,
 * and is due at once when the cycle is negative.
 */
package blackcat;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BlckcatCycleTest {
  @Test
  public void taskIsDueFirstThenOnlyAfterItsCycle() {
    BlckcatCycle blckcatCycle = new BlckcatCycle();
    assertEquals("1", blckcatCycle.getBlckcatCyclebyId("task", 60000));
    blckcatCycle.setBlckcatCycleToLastdotime("task");
    // A fresh instance still sees the recorded time, so the cycle records are shared across
    // instances.
    assertEquals("0", new BlckcatCycle().getBlckcatCyclebyId("task", 60000));
    assertEquals("1", blckcatCycle.getBlckcatCyclebyId("task", -1));
  }
}
