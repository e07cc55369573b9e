package in.co.lanrenex.data.db.entities;

/**
 * Declares no members and has only the implicit constructor.
 */
public class AnsDetailsCacheEntity_$$ExternalSynthetic0 {}
