package torreRix;

public interface EmptyMarker {}
