/*
 * Immutable value describing a process: its name, pid, importance and whether it is the default
 * process. It has value-based equality and hashing, plus a readable toString listing all four
 * fields.
 */
package unnamed;

public final class ProcessDetails {
    public final boolean isDefaultProcess;
    public final int pid;

    public final String processName;
    public final int importance;

    public ProcessDetails(String processName, int pid, int importance, boolean isDefaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProcessDetails) {
                ProcessDetails details = (ProcessDetails) other;
                // Two instances are equal only when all four fields match, with processName
                // compared by content.
                boolean isEqual = processName.equals(details.processName);
                return isEqual
                        && pid == details.pid
                        && importance == details.importance
                        && isDefaultProcess == details.isDefaultProcess;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds processName, pid and importance through combineHash with factor 31, then
        // adds the boolean's hash. It uses the same four fields as equals, so equal objects hash
        // alike.
        return (Boolean.hashCode(isDefaultProcess) + FragmentEffectUtils.combineHash(importance, FragmentEffectUtils.combineHash(pid, processName.hashCode() * 31, 31), 31));
    }

    @Override
    public final String toString() {
        return "ProcessDetails(processName="
                + processName
                + ", pid="
                + pid
                + ", importance="
                + importance
                + ", isDefaultProcess="
                + isDefaultProcess
                + ")";
    }
}
