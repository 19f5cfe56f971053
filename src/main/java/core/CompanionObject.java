package core;

public final class CompanionObject {
}
