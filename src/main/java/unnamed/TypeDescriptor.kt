package unnamed

class TypeDescriptor
