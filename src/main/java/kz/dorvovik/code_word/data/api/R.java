package kz.dorvovik.code_word.data.api;

public final class R {
	private R() {
	}
}
