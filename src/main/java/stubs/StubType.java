package stubs;

public final class StubType {
}
