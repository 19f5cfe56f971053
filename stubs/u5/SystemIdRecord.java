// Stand-in for WorkManager's SystemIdInfo entity: a work spec and the system id given to it.
package u5;

public final class SystemIdRecord {
    public final String workSpecId;
    public final int systemId;

    public SystemIdRecord(String workSpecId, int systemId) {
        this.workSpecId = workSpecId;
        this.systemId = systemId;
    }
}
