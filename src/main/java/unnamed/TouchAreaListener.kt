package unnamed

interface TouchAreaListener
